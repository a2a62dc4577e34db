// Stands in for ATL's EMF virtual machine: it runs no rule and hands its in models' content on to its out models.
package org.eclipse.m2m.atl.engine.emfvm.launch;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.m2m.atl.core.IModel;
import org.eclipse.m2m.atl.core.emf.EMFModel;
import org.eclipse.m2m.atl.core.launch.ILauncher;

public class EMFVMLauncher implements ILauncher {
    private final ByteArrayOutputStream in = new ByteArrayOutputStream();

    private final List< IModel > outModels = new ArrayList< IModel >();

    @Override
    public void initialize(final Map< String, Object > p_options) {
        this.in.reset();
        this.outModels.clear();
    }

    @Override
    public void addInModel(final IModel p_model, final String p_name, final String p_referenceModel) {
        this.in.writeBytes(((EMFModel) p_model).content);
    }

    @Override
    public void addOutModel(final IModel p_model, final String p_name, final String p_referenceModel) {
        this.outModels.add(p_model);
    }

    @Override
    public Object launch(final String p_mode, final IProgressMonitor p_monitor,
        final Map< String, Object > p_options, final Object... p_modules) {
        // Ignores the mode, monitor, options and modules that ATL's EMF VM uses to run a module;
        // each out model gets all in models' bytes, joined in the order they were added.
        for (final IModel model : this.outModels) {
            ((EMFModel) model).content = this.in.toByteArray();
        }
        return null;
    }
}
