/*
 * When the autoassign option is on, rewrites com.eloraam.redpower.core.Config by changing
 * constants in three methods. In getBlockID, SIPUSH 255 becomes 4095. In the static initializer,
 * LDC 32768 becomes 36608. In getItemID, 256 is subtracted before each return that follows a load
 * of local 2. A class visitor sends each method to one of these method visitors by name, and every
 * other instruction is forwarded unchanged.
 */
package lol.rptweaks;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class TransformAutoAssign extends TransformTweaks {

	private class ClassVisit extends ClassVisitor {
		public ClassVisit(ClassVisitor cv) { super(Opcodes.ASM4, cv); }
		@Override public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
			MethodVisitor mv = cv.visitMethod(access, name, desc, signature, exceptions);
			// Matching is by name only, so every overload with these names gets the same rewrite;
			// a null visitor from the writer is returned as is.
			if (name.equals("getBlockID") && mv != null) mv = new MethodVisitBlockID(mv);
			else if (name.equals("getItemID") && mv != null) mv = new MethodVisitItemID(mv);
			else if (name.equals("<clinit>") && mv != null) mv = new MethodVisitInit(mv);
			return mv;
		}
	}

	private class MethodVisitInit extends MethodVisitor {
		public MethodVisitInit(MethodVisitor mv) { super(Opcodes.ASM4, mv); }

		@Override public void visitLdcInsn(Object obj) {
			if (obj instanceof Integer) {
				Integer i = (Integer)obj;
				// Only an Integer constant of exactly 32768 is swapped; every other constant,
				// including longs and strings, passes through.
				if (i == 32768) { mv.visitLdcInsn(36608); return; }
			}
			mv.visitLdcInsn(obj);
		}
	}

	private class MethodVisitBlockID extends MethodVisitor {
		public MethodVisitBlockID(MethodVisitor mv) { super(Opcodes.ASM4, mv); }

		@Override public void visitIntInsn(int opcode, int operand) {
			// 255 is outside BIPUSH's signed byte range, so it appears as SIPUSH; 4095 still fits
			// a short operand, so the opcode is kept.
			if (opcode == Opcodes.SIPUSH && operand == 255) {
				mv.visitIntInsn(opcode, 4095);
				return;
			}
			mv.visitIntInsn(opcode, operand);
		}
	}

	private class MethodVisitItemID extends MethodVisitor {
		public MethodVisitItemID(MethodVisitor mv) { super(Opcodes.ASM4, mv); }

		/**
		 * Set by an ILOAD of local 2 and cleared after each patched return, so only returns
		 * reached after such a load get the subtraction.
		 */
		boolean iloadFound = false;

		@Override public void visitInsn(int opcode) {
			if (iloadFound && opcode == Opcodes.IRETURN) {
				// Subtract 256 from the returned value
				mv.visitIntInsn(Opcodes.SIPUSH, 256);
				mv.visitInsn(Opcodes.ISUB);
				iloadFound = false;
			}
			mv.visitInsn(opcode);
		}

		@Override public void visitVarInsn(int opcode, int var) {
			if (opcode == Opcodes.ILOAD && var == 2) {
				iloadFound = true;
			}
			mv.visitVarInsn(opcode, var);
		}
	}

	@Override
	public byte[] doTransform(String name, byte[] bytes) {
		if (!name.equals("com.eloraam.redpower.core.Config")) return null;
		ClassReader cr = new ClassReader(bytes);
		// Passing the reader lets ASM copy the methods left unwrapped without re-encoding them.
		ClassWriter cw = new ClassWriter(cr, 0);
		ClassVisitor ca = new ClassVisit(cw);
		cr.accept(ca, 0);
		return cw.toByteArray();
	}

	@Override
	public void config(Config conf) {
		setEnabled(conf.getOption("autoassign", false));
	}

}
