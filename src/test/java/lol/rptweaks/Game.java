/*
 * Test helpers. launch builds a game folder and runs the coremod launch, which gives a class
 * loader that applies the mod's transformers. make, call, get and set pick members by name and
 * argument count only, because the tests cannot link against classes that this loader defines.
 */
package lol.rptweaks;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import cpw.mods.fml.relauncher.RelaunchClassLoader;
import cpw.mods.fml.relauncher.RelaunchLibraryManager;

// A game folder with the mod's jar in coremods/, started as FML starts it; the classes that
// the loader defines are reached by reflection (static members through their Class).
class Game {

	static ClassLoader launch(File dir, String config) throws Exception {
		File mods = new File(dir, "coremods");
		mods.mkdirs();
		Manifest mf = new Manifest();
		mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		mf.getMainAttributes().putValue("FMLCorePlugin", "lol.rptweaks.RPTweaksPlugin");
		// The jar is empty apart from its manifest. Class bytes are still found on the test
		// classpath, because getResourceAsStream asks the parent first; the relaunch loader then
		// transforms and defines them.
		new JarOutputStream(new FileOutputStream(new File(mods, "RPTweaks-4.jar")), mf).close();
		if (config != null) {
			new File(dir, "config").mkdir();
			// The file is written before handleLaunch because the plugin's injectData reads it
			// during the launch.
			Files.write(new File(dir, "config/RPTweaks.cfg").toPath(), config.getBytes());
		}
		RelaunchClassLoader loader = new RelaunchClassLoader(Game.class.getClassLoader());
		RelaunchLibraryManager.handleLaunch(dir, loader);
		return loader;
	}

	static Object make(ClassLoader l, String name, Object... args) throws Exception {
		for (Constructor<?> c : Class.forName(name, true, l).getConstructors())
			if (c.getParameterTypes().length == args.length) return c.newInstance(args);
		throw new NoSuchMethodException(name);
	}

	static Object call(Object o, String name, Object... args) throws Exception {
		// A Class argument means a static member, so invoke, get and set then pass null as the
		// target.
		Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		// getMethods lists only public methods, inherited ones included; as with make, only name
		// and count are matched.
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length)
				return m.invoke(o instanceof Class ? null : o, args);
		throw new NoSuchMethodException(name);
	}

	static Object get(Object o, String name) throws Exception {
		// Primitive fields come back boxed, which is why tests compare them with Integer or
		// Boolean values.
		return field(o, name).get(o instanceof Class ? null : o);
	}

	static void set(Object o, String name, Object v) throws Exception {
		field(o, name).set(o instanceof Class ? null : o, v);
	}

	private static Field field(Object o, String name) throws Exception {
		// The walk starts at the object's own class and goes up, so a field inherited from a base
		// such as rq.slots is found, and a subclass's field of the same name wins.
		for (Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) {
					// Protected and private fields such as aul.i cannot be read without this.
					f.setAccessible(true);
					return f;
				}
			}
		}
		throw new NoSuchFieldException(name);
	}

}
