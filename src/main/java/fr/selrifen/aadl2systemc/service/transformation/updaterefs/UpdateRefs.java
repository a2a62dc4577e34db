package fr.selrifen.aadl2systemc.service.transformation.updaterefs;

import fr.selrifen.aadl2systemc.service.transformation.AbstractTransformation;

import java.io.IOException;

/**
 * Transformation <code>UpdateRefs</code>.
 */
public class UpdateRefs extends AbstractTransformation {
    /**
     * Constructor.
     *
     * @throws IOException if the transformation files cannot be found.
     */
    public UpdateRefs() throws IOException {
        // Name handed to the superclass; construction fails with IOException when its
        // transformation files are missing.
        super("UpdateRefs");
    }
}
