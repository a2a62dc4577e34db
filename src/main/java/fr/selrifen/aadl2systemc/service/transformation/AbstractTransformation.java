/*
 * Runs a compiled ATL module over a list of in models and returns the single out model it fills.
 * The module is found once, at construction, beside the concrete subclass.
 * doTransformationFromResources injects each URI into a fresh model and hands the list to
 * doTransformation. doTransformation registers the models on a launcher, runs the module and can
 * extract the result to a header file. The launcher and model factory come from overridable hooks
 * and are created anew on every call, so calls share no run state; only the name and module URL
 * are kept.
 */
package fr.selrifen.aadl2systemc.service.transformation;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.m2m.atl.core.ATLCoreException;
import org.eclipse.m2m.atl.core.IModel;
import org.eclipse.m2m.atl.core.ModelFactory;
import org.eclipse.m2m.atl.core.emf.EMFModelFactory;
import org.eclipse.m2m.atl.core.launch.ILauncher;
import org.eclipse.m2m.atl.engine.emfvm.launch.EMFVMLauncher;

/**
 * A transformation running the compiled ATL module <code>&lt;name&gt;.asm</code>
 * found beside its class.
 */
public abstract class AbstractTransformation {
    /** The name of the transformation. */
    private final String name;

    /** The compiled ATL module of the transformation. */
    private final URL module;

    /**
     * Constructor.
     *
     * @param p_name the name of the transformation and of its module file.
     * @throws IOException if the module file cannot be found.
     */
    protected AbstractTransformation(final String p_name) throws IOException {
        this.name = p_name;
        // getClass() is the runtime subclass, so the relative name is resolved in that subclass's
        // package: for Systemc2text the module is Systemc2text.asm in the systemc2text package,
        // not in this one.
        this.module = this.getClass().getResource(p_name + ".asm");
        // Failing here reports a missing module at construction rather than on the first run.
        if (this.module == null) {
            throw new IOException("ATL module not found: " + p_name + ".asm");
        }
    }

    /**
     * Creates the launcher that runs the module.
     *
     * @return the launcher.
     */
    protected ILauncher createLauncher() {
        // Called by every doTransformation run, so each run gets its own launcher; override to run
        // the module on another engine.
        return new EMFVMLauncher();
    }

    /**
     * Creates the factory of the models.
     *
     * @return the model factory.
     */
    protected ModelFactory createModelFactory() {
        return new EMFModelFactory();
    }

    /**
     * Loads the resources as models, then transforms them.
     *
     * @param p_uris       the URIs of the resources to be loaded.
     * @param p_outputPath see {@link #doTransformation}.
     * @param p_monitor    the progress monitor to be used.
     * @return the out models.
     * @throws ATLCoreException if a resource cannot be loaded.
     * @throws IOException if the module cannot be read.
     */
    public List< IModel > doTransformationFromResources(final List< String > p_uris,
        final String p_outputPath, final IProgressMonitor p_monitor)
        throws ATLCoreException, IOException {
        final ModelFactory factory = this.createModelFactory();
        final List< IModel > inModels = new ArrayList< IModel >();
        for (final String uri : p_uris) {
            // Each URI gets its own model and reference model. A URI that cannot be read stops the
            // loop with ATLCoreException before any transformation runs. An empty list reaches
            // doTransformation as an empty input list.
            final IModel model = factory.newModel(factory.newReferenceModel());
            factory.getDefaultInjector().inject(model, uri);
            inModels.add(model);
        }
        return this.doTransformation(inModels, p_outputPath, p_monitor);
    }

    /**
     * Transforms the models.
     *
     * @param p_inModels   the models to be transformed.
     * @param p_outputPath the path of the result without its extension, or
     *                     <code>null</code> to write nothing.
     * @param p_monitor    the progress monitor to be used.
     * @return the out models.
     * @throws ATLCoreException if the result cannot be written.
     * @throws IOException if the module cannot be read.
     */
    public List< IModel > doTransformation(final List< IModel > p_inModels,
        final String p_outputPath, final IProgressMonitor p_monitor)
        throws ATLCoreException, IOException {
        final ModelFactory factory = this.createModelFactory();
        final ILauncher launcher = this.createLauncher();
        // The launcher is initialized, with no options, before any model is added to it.
        launcher.initialize(Collections.< String, Object >emptyMap());
        for (final IModel model : p_inModels) {
            // Every in model is registered under the same name IN and reference model name MM,
            // however many are given.
            launcher.addInModel(model, "IN", "MM");
        }
        final IModel outModel = factory.newModel(factory.newReferenceModel());
        launcher.addOutModel(outModel, "OUT", "MM");
        // The module is opened anew for each run, and the stream is closed once launch returns or
        // throws.
        try (InputStream stream = this.module.openStream()) {
            launcher.launch(ILauncher.RUN_MODE, p_monitor,
                Collections.< String, Object >emptyMap(), stream);
        }
        if (p_outputPath != null) {
            // The .h extension is appended, so an output path of out/a writes out/a.h; with null
            // the out model is only returned.
            factory.getDefaultExtractor().extract(outModel, p_outputPath + ".h");
        }
        // The returned list always holds exactly the one out model and cannot be modified.
        return Collections.singletonList(outModel);
    }

    /**
     * @return the name handed to the constructor.
     */
    @Override
    public String toString() {
        return this.name;
    }
}
