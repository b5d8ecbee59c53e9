/*
 * Unit tests of the config file parser, of loadConfig across registered tweaks, of a transformer's
 * enable gate, and of the method printer. Output goes to System.out, so each test captures it and
 * checks the log text. The static config and tweak list are reset before each test so that state
 * does not carry over between them.
 */
package lol.rptweaks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;

public class RulesTest {

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout = System.out;

	@Before
	public void captureLog() {
		// Autoflush is on so each println reaches the buffer before log() reads it.
		System.setOut(new PrintStream(out, true));
		// The tests rely on each new transformer joining ConfigManager.tweaks, so tweaks made by
		// earlier tests would otherwise be configured too.
		ConfigManager.config = new Config();
		ConfigManager.tweaks.clear();
	}

	@After
	public void restoreLog() {
		System.setOut(stdout);
	}

	private String log() {
		return out.toString();
	}

	private static byte[] classBytes(String name) throws Exception {
		// These are the class bytes from the test classpath as compiled, untransformed, since this
		// loader registers no transformer.
		return Files.readAllBytes(Paths.get(RulesTest.class.getResource("/" + name.replace('.', '/') + ".class").toURI()));
	}

	@Test
	public void configFileLines() throws Exception {
		File f = tmp.newFile();
		// Expected results per line: blank lines and # text are skipped; on, yes and TRUE read
		// true and off, no and false read false; the three-word g line is the one syntax error and
		// leaves g unset; maybe is logged and read as false; the second i line overwrites the
		// first; keys are lowercased.
		Files.write(f.toPath(), ("# comment\n\na on # trailing\nb yes\nc TRUE\nd off\ne no\nf false\n"
			+ "g on extra\nh maybe\ni on\ni off\nUPPER on\n").getBytes());
		Config c = new Config();
		c.load(f);
		assertTrue(c.getOption("a", false) && c.getOption("b", false) && c.getOption("c", false));
		assertFalse(c.getOption("d", true) || c.getOption("e", true) || c.getOption("f", true));
		assertFalse(c.getOption("g", false));
		assertFalse(c.getOption("h", true));
		assertFalse(c.getOption("i", true));
		assertTrue(c.getOption("upper", false));
		// Splitting on the phrase gives one more piece than there are matches, so this checks
		// exactly one syntax error, the g line.
		assertEquals(1, log().split("Configuration syntax error on line").length - 1);
		assertTrue(log().contains("RPTWEAKS ERROR!: Don't know how to truthify maybe. Assuming false."));
		assertTrue(log().contains("RPTWEAKS ERROR!: Overwriting option value i"));
	}

	@Test
	public void loadConfigConfiguresEveryTweak() throws Exception {
		TransformTweaks screwdriver = new TransformScrewdriver(), autoAssign = new TransformAutoAssign();
		File f = tmp.newFile();
		Files.write(f.toPath(), "screwdriver off\nautoassign on\n".getBytes());
		ConfigManager.loadConfig(f);
		// enabled is an int. The file turns screwdriver off and autoassign on, each against the
		// default shown in the next test.
		assertEquals(0, screwdriver.enabled);
		assertEquals(1, autoAssign.enabled);
	}

	@Test
	public void missingConfigKeepsDefaults() throws Exception {
		TransformTweaks screwdriver = new TransformScrewdriver(), autoAssign = new TransformAutoAssign();
		// Neither the folder nor the file exists, so loading only logs the path it looked at.
		File f = new File(tmp.getRoot(), "config/RPTweaks.cfg");
		ConfigManager.loadConfig(f);
		assertEquals(1, screwdriver.enabled);
		assertEquals(0, autoAssign.enabled);
		assertTrue(log().contains("Was looking for config at " + f.getPath()));
	}

	@Test
	public void transformerGate() throws Exception {
		String name = "com.eloraam.redpower.base.ItemScrewdriver";
		byte[] bytes = classBytes(name);
		TransformTweaks t = new TransformScrewdriver();
		// Before setEnabled is ever called, transform returns the very same array and logs that
		// the tweak was not loaded.
		assertSame(bytes, t.transform(name, bytes));
		assertTrue(log().contains("RPTWEAKS ERROR!: TransformScrewdriver tried to transform " + name + " before being loaded!"));
		t.setEnabled(true);
		// Once enabled, the target class comes back as a new array, while any other class name
		// passes through untouched.
		assertNotSame(bytes, t.transform(name, bytes));
		assertSame(bytes, t.transform("com.eloraam.redpower.base.ItemHandsaw", bytes));
		t.setEnabled(false);
		assertSame(bytes, t.transform(name, bytes));
	}

	@Test
	public void printerTracesOnlyTheNamedMethod() throws Exception {
		ClassReader cr = new ClassReader(classBytes("com.eloraam.redpower.logic.TileLogicPointer"));
		// ClassWriter(0) computes no frames or maxes, which is enough here since the output is
		// never loaded. Only a method whose name and descriptor both match is traced.
		cr.accept(new ClassMethodPrinter(new ClassWriter(0), "onPartActivateSide", "(Lqx;II)Z"), 0);
		assertTrue(log().contains("RPTWEAKS: Tracing onPartActivateSide(Lqx;II)Z"));
		// ICONST_0 is the false that the method returns.
		assertTrue(log().contains("ICONST_0"));
		// The constructor, including its Object.<init> super call, is not printed.
		assertFalse(log().contains("Tracing <init>"));
		assertFalse(log().contains("java/lang/Object.<init>"));
	}

}
