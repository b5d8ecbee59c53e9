/*
 * When the screwdriver option is on (the default), gives ItemScrewdriver a public
 * shouldPassSneakingClickToBlock (Lyc;III)Z that always returns true. If the class already
 * declares that method, it is kept unchanged.
 */
package lol.rptweaks;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public class TransformScrewdriver extends TransformTweaks {

	// From ItemScrewdriver
	private final String FNAME = "shouldPassSneakingClickToBlock";
	private final String FDESC = "(Lyc;III)Z";

	public byte[] transformItemScrewdriver(byte[] bytes) {
		ClassWriter cw = new ClassWriter(0);
		ClassReader cr = new ClassReader(bytes);
		Log.info("Screwdriver transforming ItemScrewdriver");

		ClassMethodCreator cmc = new ClassMethodCreator(cw, Opcodes.ACC_PUBLIC, FNAME, FDESC, new MethodTweak() {
			@Override public void visitCode() {
				// The body ends with visitMaxs and visitEnd because ClassMethodCreator only calls
				// visitCode. The five locals cover this and the four parameters.
				mv.visitCode();
				mv.visitInsn(Opcodes.ICONST_1);
				mv.visitInsn(Opcodes.IRETURN);
				mv.visitMaxs(5, 5);
				mv.visitEnd();
			}
		});

		cr.accept(cmc, 0);
		return cw.toByteArray();
	}

	@Override
	public byte[] doTransform(String name, byte[] bytes) {
		if (name.equals("com.eloraam.redpower.base.ItemScrewdriver"))
			return transformItemScrewdriver(bytes);
		return null;
	}

	@Override
	public void config(Config conf) {
		setEnabled(conf.getOption("screwdriver", true));
	}

}
