// Stand-in for FML's RelaunchClassLoader: defines each class itself, after every
// registered transformer has had its bytes, leaving only the JVM's, LWJGL's, ASM's
// and its own classes to the parent.
package cpw.mods.fml.relauncher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class RelaunchClassLoader extends URLClassLoader {

	private static final String[] PARENT = { "java.", "javax.", "sun.", "org.lwjgl.",
		"org.objectweb.asm.", "cpw.mods.fml.relauncher." };

	private List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

	public RelaunchClassLoader(ClassLoader parent) {
		super(new URL[0], parent);
	}

	@Override
	public void addURL(URL url) {
		super.addURL(url);
	}

	public void registerTransformer(String className) throws Exception {
		transformers.add((IClassTransformer) loadClass(className).newInstance());
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		for (String p : PARENT)
			if (name.startsWith(p)) return super.loadClass(name, resolve);
		Class<?> c = findLoadedClass(name);
		if (c != null) return c;
		InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
		if (in == null) throw new ClassNotFoundException(name);
		byte[] bytes;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
			in.close();
			bytes = out.toByteArray();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
		for (IClassTransformer t : transformers) bytes = t.transform(name, bytes);
		return defineClass(name, bytes, 0, bytes.length);
	}

}
