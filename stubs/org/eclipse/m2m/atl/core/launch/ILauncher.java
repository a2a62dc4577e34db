// Stands in for ATL's launcher.
package org.eclipse.m2m.atl.core.launch;

import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.m2m.atl.core.IModel;

public interface ILauncher {
    String RUN_MODE = "run";

    void initialize(Map< String, Object > p_options);

    void addInModel(IModel p_model, String p_name, String p_referenceModelName);

    void addOutModel(IModel p_model, String p_name, String p_referenceModelName);

    Object launch(String p_mode, IProgressMonitor p_monitor, Map< String, Object > p_options, Object... p_modules);
}
