// Stands in for the Eclipse workbench that hosts the service: it transforms the named files of a project folder.
package fr.selrifen.aadl2systemc.example;

import fr.selrifen.aadl2systemc.service.transformation.Aadl2SystemcTransformationAS;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Transforms the files named from the third argument on, in the project folder given first, with
 * the second argument, printing ticks done over the total.
 */
public final class Workbench {
    public static void main(final String[] p_args) throws Exception {
        final File project = new File(p_args[0]).getCanonicalFile();
        final List< IFile > files = new ArrayList< IFile >();
        for (int i = 2; i < p_args.length; i++) {
            files.add(file(project, p_args[i]));
        }
        final Aadl2SystemcTransformationAS service = new Aadl2SystemcTransformationAS();
        final int total = service.numberTicks(files);
        service.doTransformation(files, p_args[1], new NullProgressMonitor() {
            private int ticks;

            @Override
            public void worked(final int p_work) {
                this.ticks += p_work;
                System.out.println(this.ticks + "/" + total);
            }
        });
    }

    public static IFile file(final File p_project, final String p_name) {
        EcorePlugin.getPlatformResourceMap().put(p_project.getName(),
            URI.createFileURI(p_project.getAbsolutePath() + File.separator));
        final IPath path = new Path(p_project.getName()).append(p_name).makeAbsolute();
        return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class< ? >[] {IFile.class},
            (p_proxy, p_method, p_args) -> switch (p_method.getName()) {
                case "getFullPath" -> path;
                case "getName" -> path.lastSegment();
                case "getFileExtension" -> path.getFileExtension();
                // Other methods throw, unlike a real workspace IFile.
                default -> throw new UnsupportedOperationException(p_method.getName());
            });
    }
}
