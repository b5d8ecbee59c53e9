/*
 * Always enabled. Rewrites addHarvestContents in TileIOExpander, TileBackplane and TileRAM by
 * dropping the first ALOAD 0, then the next ALOAD 1, then the next INVOKESPECIAL, in that order. A
 * class visitor wraps every method with that name. A per-method stage counter tracks progress;
 * once it reaches 3, all later instructions pass through untouched.
 */
package lol.rptweaks;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class TransformDuplication extends TransformTweaks {

	private class ClassVisit extends ClassVisitor {
		public ClassVisit(ClassVisitor cv) { super(Opcodes.ASM4, cv); }
		@Override public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
			MethodVisitor mv = cv.visitMethod(access, name, desc, signature, exceptions);
			// Matching is by name only; each wrapped method gets a new visitor, and so its own
			// counter starting at 0.
			if (name.equals("addHarvestContents") && mv != null) mv = new MethodVisitHarvestContents(mv);
			return mv;
		}
	}

	private class MethodVisitHarvestContents extends MethodVisitor {
		// 0: need aload_0
		// 1: need aload_1
		// 2: need invokespecial
		// 3: done
		private int patchStage = 0;

		public MethodVisitHarvestContents(MethodVisitor mv) { super(Opcodes.ASM4, mv); }

		@Override public void visitMethodInsn(int opcode, String owner, String name, String desc) {
			// Only at stage 2: an INVOKESPECIAL met before both loads were dropped is forwarded.
			if (opcode == Opcodes.INVOKESPECIAL && patchStage == 2) {
				 patchStage++;
				 return;
			}
			mv.visitMethodInsn(opcode, owner, name, desc);
		}

		@Override public void visitVarInsn(int opcode, int var) {
			if (opcode == Opcodes.ALOAD) {
				// Example: ALOAD 1, ALOAD 0, ALOAD 1, INVOKESPECIAL keeps the leading ALOAD 1 and
				// drops the other three. Other opcodes or local indices never move the stage.
				if ((var == 0 && patchStage == 0) || (var == 1 && patchStage == 1)) {
					patchStage++;
					return;
				}
			}
			mv.visitVarInsn(opcode, var);
		}
	}

	@Override
	public byte[] doTransform(String name, byte[] bytes) {
		// Patch methods on all blocks affected by this bug
		if (
			!name.equals("com.eloraam.redpower.control.TileIOExpander") &&
			!name.equals("com.eloraam.redpower.control.TileBackplane") &&
			!name.equals("com.eloraam.redpower.control.TileRAM")
		) return null;
		Log.info("Duplication transforming " + name);
		ClassReader cr = new ClassReader(bytes);
		// Passing the reader lets ASM copy methods with other names without re-encoding them.
		ClassWriter cw = new ClassWriter(cr, 0);
		ClassVisitor ca = new ClassVisit(cw);
		cr.accept(ca, 0);
		return cw.toByteArray();
	}

	@Override
	public void config(Config conf) {
		setEnabled(true);
	}

}
