package fr.selrifen.aadl2systemc.service.transformation.orderclasses;

import fr.selrifen.aadl2systemc.service.transformation.AbstractTransformation;

import java.io.IOException;

/**
 * Transformation <code>OrderClasses</code>.
 */
public class OrderClasses extends AbstractTransformation {
    /**
     * Constructor.
     *
     * @throws IOException if the transformation files cannot be found.
     */
    public OrderClasses() throws IOException {
        // Name handed to the superclass; construction fails with IOException when its
        // transformation files are missing.
        super("OrderClasses");
    }
}
