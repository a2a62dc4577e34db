package fr.selrifen.aadl2systemc.service.transformation;

import fr.selrifen.aadl2systemc.service.transformation.aadl2systemc.Aadl2systemc;
import fr.selrifen.aadl2systemc.service.transformation.orderclasses.OrderClasses;
import fr.selrifen.aadl2systemc.service.transformation.systemc2text.Systemc2text;
import fr.selrifen.aadl2systemc.service.transformation.updaterefs.UpdateRefs;
import fr.selrifen.aadl2systemc.service.transformation.updaterefs2.UpdateRefs2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.m2m.atl.core.ATLCoreException;
import org.eclipse.m2m.atl.core.IModel;

/**
 * Performs all the necessary transformations.
 */
public class Aadl2SystemcTransformationAS {
    /** The logger used. */
    private static final Logger LOGGER = Logger.getLogger(
        Aadl2SystemcTransformationAS.class.getName());
    
    /** The list of transformations to be performed. */
    private final List< AbstractTransformation > transformations =
        new ArrayList< AbstractTransformation >();

    /**
     * Constructor.
     *
     * @throws IOException if any error occurs while loading the transformations
     *                     components.
     */
    public Aadl2SystemcTransformationAS() throws IOException {
        // Order matters: each step consumes the models produced by the one before, the first reads
        // the input file and only the last one gets an output path. The list must not be empty,
        // since doTransformation calls next() once without checking.
        this.transformations.add(new Aadl2systemc());
        this.transformations.add(new UpdateRefs());
        this.transformations.add(new UpdateRefs2());
        this.transformations.add(new OrderClasses());
        this.transformations.add(new Systemc2text());
    }

    /**
     * Gets the number of ticks of progression for the ATL transformation.
     *
     * @param p_filesToTransform the files to be transformed.
     * @return the number of ticks of the progress monitor to be used for the
     *         transformation.
     */
    public int numberTicks(final Collection<IFile> p_filesToTransform) {
        // One tick per transformation per file, matching the worked(1) calls in doTransformation;
        // for example 3 files and 5 transformations give 15 ticks.
        return (p_filesToTransform.size() * this.transformations.size());
    }

    /**
     * Transforms all the selected models to the targeted language.
     *
     * @param p_filesToTransform        the collection of files to be
     *                                  transformed.
     * @param p_outDirectory            the directory where to put the
     *                                  transformation results.
     * @param p_monitor                 the progress monitor to be used.
     *
     * @throws IOException if any file cannot be loaded, read or written.
     * @throws ATLCoreException if any error occurs during the transformation.
     */
    public void doTransformation(
        final Collection< IFile > p_filesToTransform,
        final String p_outDirectory,
        final IProgressMonitor p_monitor
    ) throws ATLCoreException, IOException {
        for (final IFile file : p_filesToTransform) {
            // Cancellation is only checked between files, so a file already started runs through
            // every transformation.
            if (p_monitor.isCanceled()) {
                return;
            }

            // Builds a workspace platform URI; for example a full path /proj/m.aadl gives
            // platform:/resource/proj/m.aadl.
            final String inputFile = "platform:/resource" + file.getFullPath().toString();
            // Output base path without the extension; for example directory out and file m.aadl
            // give out + separator + m.
            final String outModelFile = p_outDirectory + File.separator
                + file.getName().replace("." + file.getFileExtension(), "");
           
            // The iterator follows the order set in the constructor.
            final Iterator< AbstractTransformation > transIt = this
                .transformations.iterator();

            /* Load the resources. */
            AbstractTransformation transformation = transIt.next();
            LOGGER.info("Performing " + transformation + " transformation");
            // The first step loads from the input URI and gets no output path.
            List< IModel > outModels = transformation
                .doTransformationFromResources(
                    Collections.singletonList(inputFile),
                    null, new SubProgressMonitor(p_monitor, 1));

            p_monitor.worked(1);

            /* Proceed to the transformation. */
            while (transIt.hasNext()) {
                transformation = transIt.next();
                // Looking ahead tells the last step apart: only it receives the output path and
                // the whole monitor instead of a one-tick sub-monitor.
                if (transIt.hasNext()) {
                    outModels = transformation.doTransformation(
                        outModels, null, new SubProgressMonitor(p_monitor, 1));
                } else {
                    outModels = transformation.doTransformation(
                        outModels, outModelFile, p_monitor);
                }

                p_monitor.worked(1);
            }
        }
    }
}
