/*
 * Makes sure a class has a method with a given name and descriptor. Every method passes through to
 * the next visitor unchanged. If none matched by the end of the class, a new method is emitted,
 * and the supplied MethodTweak writes its body in visitCode.
 */
package lol.rptweaks;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ClassMethodCreator extends ClassVisitor {

	protected int mAccess;
	protected String mName, mDesc;
	/**
	 * Set once a matching method is seen, or once one has been generated, so the method is never
	 * added twice.
	 */
	protected boolean mDone;

	protected MethodTweak tweak;

	public ClassMethodCreator(ClassVisitor cv, int access, String name, String desc, MethodTweak tw) {
		super(Opcodes.ASM4, cv);
		mAccess = access;
		mName = name;
		mDesc = desc;
		mDone = false;
		tweak = tw;
	}

	@Override
	public MethodVisitor visitMethod(int access, String name, String desc, String sig, String ex[]) {
		MethodVisitor mv = cv.visitMethod(access, name, desc, sig, ex);
		if (name.equals(mName) && desc.equals(mDesc)) {
			mDone = true;
		}
		return mv;
	}

	@Override
	public void visitEnd() {
		if (!mDone) {
			mDone = true;
			MethodVisitor mv = cv.visitMethod(mAccess, mName, mDesc, null, null);
			tweak.setBackendMethodVisitor(mv);
			// Only visitCode is driven here, so the tweak must emit the whole body, including
			// visitMaxs and visitEnd, before cv.visitEnd closes the class.
			tweak.visitCode();
		}
		cv.visitEnd();
	}

}
