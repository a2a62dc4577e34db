package fr.selrifen.aadl2systemc.service.transformation.systemc2text;

import fr.selrifen.aadl2systemc.service.transformation.AbstractTransformation;

import java.io.IOException;

/**
 * Transformation <code>Systemc2text</code>.
 */
public class Systemc2text extends AbstractTransformation {
    /**
     * Constructor.
     *
     * @throws IOException if the transformation files cannot be found.
     */
    public Systemc2text() throws IOException {
        // Name handed to the superclass; construction fails with IOException when its
        // transformation files are missing.
        super("Systemc2text");
    }
}
