package fr.selrifen.aadl2systemc.service.transformation.updaterefs2;

import fr.selrifen.aadl2systemc.service.transformation.AbstractTransformation;

import java.io.IOException;

/**
 * Transformation <code>UpdateRefs2</code>.
 */
public class UpdateRefs2 extends AbstractTransformation {
    /**
     * Constructor.
     *
     * @throws IOException if the transformation files cannot be found.
     */
    public UpdateRefs2() throws IOException {
        // Name handed to the superclass; construction fails with IOException when its
        // transformation files are missing.
        super("UpdateRefs2");
    }
}
