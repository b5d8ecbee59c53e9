/*
 * Adds a method to ContainerBag. When the class visitor meets method b with descriptor
 * (Lqx;I)Lur;, it emits a new public method a (IIILqx;)Lur; next to it. The new method returns
 * null when its third int argument is 2; otherwise it calls superclass rq's a with the same
 * arguments and returns the result. This tweak is always enabled.
 */
package lol.rptweaks;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class TransformBag extends TransformTweaks {

	private class ClassVisit extends ClassVisitor {
		public ClassVisit(ClassVisitor cv) { super(Opcodes.ASM4, cv); }

		private void addSlotClickMethod() {
			MethodVisitor mv;
			// Parameters take locals 1 to 4, after this in local 0, which is why the loads below
			// use 0 to 4 and maxLocals is 5.
			mv = cv.visitMethod(Opcodes.ACC_PUBLIC, "a", "(IIILqx;)Lur;", null, null);
			mv.visitCode();
			mv.visitVarInsn(Opcodes.ILOAD, 3);
			mv.visitInsn(Opcodes.ICONST_2);
			Label good = new Label();
			// Jumps to the pass-through when local 3 is not 2, so only the value 2 reaches the
			// null return.
			mv.visitJumpInsn(Opcodes.IF_ICMPNE, good);
			// not supported
			mv.visitInsn(Opcodes.ACONST_NULL);
			mv.visitInsn(Opcodes.ARETURN);
			mv.visitLabel(good);
			// pass through
			mv.visitVarInsn(Opcodes.ALOAD, 0);
			mv.visitVarInsn(Opcodes.ILOAD, 1);
			mv.visitVarInsn(Opcodes.ILOAD, 2);
			mv.visitVarInsn(Opcodes.ILOAD, 3);
			mv.visitVarInsn(Opcodes.ALOAD, 4);
			mv.visitMethodInsn(Opcodes.INVOKESPECIAL, "rq", "a", "(IIILqx;)Lur;");
			mv.visitInsn(Opcodes.ARETURN);
			// Five stack slots hold this and the four arguments pushed for the super call.
			mv.visitMaxs(5, 5);
			mv.visitEnd();
		}

		@Override public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
			MethodVisitor mv = cv.visitMethod(access, name, desc, signature, exceptions);
			// The new method is emitted only when this exact b is met, so a class without it gets
			// no extra method.
			if (name.equals("b") && desc.equals("(Lqx;I)Lur;")) addSlotClickMethod();
			return mv;
		}
	}

	@Override
	public byte[] doTransform(String name, byte[] bytes) {
		if (!name.equals("com.eloraam.redpower.base.ContainerBag")) return null;
		Log.info("Bag transforming ContainerBag");
		ClassReader cr = new ClassReader(bytes);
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
