/*
 * Unless no_creative_drops is set off, adds two hooks that use lol/rptweaks/TweaksCreative. In
 * each class under com.eloraam.redpower., onHarvestPart (Lqx;I)V first stores its first argument
 * in that class's static field player. CoreLib's dropItem returns at once whenever cancelDropItem
 * reports true. For CoreLib, doTransform feeds the output of the first rewrite into the second.
 */
package lol.rptweaks;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;

public class TransformCreative extends TransformTweaks {

	private final String HERE = "lol/rptweaks/TweaksCreative";

	public byte[] transformHarvestPart(byte[] bytes) {
		ClassWriter cw = new ClassWriter(0);
		ClassReader cr = new ClassReader(bytes);

		ClassMethodEditor cme = new ClassMethodEditor(cw, "onHarvestPart", "(Lqx;I)V", new MethodTweak() {
			@Override public void visitCode() {
				mv.visitCode();
				mv.visitIntInsn(Opcodes.ALOAD, 1);
				mv.visitFieldInsn(Opcodes.PUTSTATIC, HERE, "player", "Lqx;");
			}

			// The inserted ALOAD needs one stack slot, so a method whose original maxStack was 0
			// is raised to 1. Larger values already cover it, because PUTSTATIC empties the stack
			// again before the original code.
			@Override public void visitMaxs(int maxStack, int maxLocals) {
				if (maxStack < 1) {
					Log.debug("Bumping maxStack to 1");
					maxStack = 1;
				}
				mv.visitMaxs(maxStack, maxLocals);
			}
		});

		cr.accept(cme, 0);
		return cw.toByteArray();
	}

	public byte[] transformCoreLib(byte[] bytes) {
		ClassWriter cw = new ClassWriter(0);
		ClassReader cr = new ClassReader(bytes);
		Log.info("Creative transforming CoreLib");

		ClassMethodEditor cme = new ClassMethodEditor(cw, "dropItem", "(Lyc;IIILur;)V", new MethodTweak() {
			@Override public void visitCode() {
				Label cont = new Label();
				mv.visitCode();

				// Check if we should cancel
				mv.visitMethodInsn(Opcodes.INVOKESTATIC, HERE, "cancelDropItem", "()Z");
				// IFEQ jumps to the original body when cancelDropItem returns false (0); true
				// falls through to RETURN, and dropItem exits without running its body.
				mv.visitJumpInsn(Opcodes.IFEQ, cont);
				mv.visitInsn(Opcodes.RETURN);

				// Continue
				mv.visitLabel(cont);
			}
		});

		cr.accept(cme, 0);
		return cw.toByteArray();
	}

	@Override
	public byte[] doTransform(String name, byte[] bytes) {
		byte newbytes[] = null;
		if (name.startsWith("com.eloraam.redpower.")) {
			// bytes is reassigned so CoreLib's dropItem edit works on the output of the harvest
			// edit. newbytes is non-null for every class under this prefix, even when no method
			// matched.
			newbytes = bytes = transformHarvestPart(bytes);
		}
		if (name.equals("com.eloraam.redpower.core.CoreLib")) {
			newbytes = transformCoreLib(bytes);
		}
		return newbytes;
	}

	@Override
	public void config(Config conf) {
		setEnabled(conf.getOption("no_creative_drops", true));
	}

}
