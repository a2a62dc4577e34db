// Stands in for ATL's reference model.
package org.eclipse.m2m.atl.core;

public interface IReferenceModel extends IModel {
}
