/*
 * Checks Aadl2SystemcTransformationAS end to end on a temporary project of two .aadl files,
 * wrapped as IFile handles by Workbench.file. It also checks that AbstractTransformation rejects a
 * missing module. The first test runs the same service twice. A monitor that is already canceled
 * must leave no output folder. A counting monitor must then yield one header per file holding that
 * file's text, with a tick sum equal to numberTicks.
 */
package fr.selrifen.aadl2systemc.service.transformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import fr.selrifen.aadl2systemc.example.Workbench;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of {@link Aadl2SystemcTransformationAS}.
 */
public class Aadl2SystemcTransformationASTest {
    /** The folder holding the project and the results. */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each file gives one header holding its input, in one tick per
     * transformation per file, on the task begun by the caller; a canceled
     * monitor writes nothing.
     *
     * @throws Exception if the transformation fails.
     */
    @Test
    public void transformsEachFileUnlessCanceled() throws Exception {
        final File project = this.folder.newFolder("proj");
        Files.writeString(new File(project, "a.aadl").toPath(), "package A");
        Files.writeString(new File(project, "b.aadl").toPath(), "package B");
        final List< IFile > files = Arrays.asList(
            Workbench.file(project, "a.aadl"), Workbench.file(project, "b.aadl"));
        final File out = new File(this.folder.getRoot(), "out");
        final Aadl2SystemcTransformationAS service = new Aadl2SystemcTransformationAS();
        final NullProgressMonitor canceled = new NullProgressMonitor();
        // Canceled before the call, so the service must stop before writing anything; not even the
        // out folder may be created.
        canceled.setCanceled(true);
        service.doTransformation(files, out.getPath(), canceled);
        assertFalse(out.exists());

        // A one-element array lets the anonymous monitor add to a count that the test reads
        // afterwards.
        final int[] ticks = {0};
        service.doTransformation(files, out.getPath(), new NullProgressMonitor() {
            @Override
            public void beginTask(final String p_name, final int p_total) {
                // Resetting here counts only the work reported after the task is begun.
                ticks[0] = 0;
            }

            @Override
            public void worked(final int p_work) {
                ticks[0] += p_work;
            }
        });
        assertEquals(2, out.list().length);
        assertEquals("package A", Files.readString(new File(out, "a.h").toPath()));
        assertEquals("package B", Files.readString(new File(out, "b.h").toPath()));
        // Two files and 10 ticks means five ticks per file; the total counted by the monitor must
        // equal what numberTicks announces.
        assertEquals(10, service.numberTicks(files));
        assertEquals(10, ticks[0]);
    }

    /**
     * A transformation whose module file is missing fails at construction.
     */
    @Test
    public void missingModuleFailsAtConstruction() {
        // The anonymous subclass lives in this test's package, so the lookup is for a Missing.asm
        // beside it, which does not exist.
        assertEquals("ATL module not found: Missing.asm", assertThrows(IOException.class,
            () -> new AbstractTransformation("Missing") { }).getMessage());
    }
}
