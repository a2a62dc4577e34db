// Stands in for ATL's model.
package org.eclipse.m2m.atl.core;

/**
 * Declares nothing, unlike ATL's IModel, which gives access to the model's reference model and
 * elements.
 */
public interface IModel {
}
