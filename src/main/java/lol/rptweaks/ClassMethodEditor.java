/*
 * Sends the first method matching a given name and descriptor through a MethodTweak. The tweak is
 * chained in front of the writer's method visitor, so it can insert or change instructions while
 * the rest of the method is forwarded unchanged.
 */
package lol.rptweaks;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class ClassMethodEditor extends ClassVisitor {

	protected String mName, mDesc;
	protected boolean mDone;

	protected MethodTweak tweak;

	public ClassMethodEditor(ClassVisitor cv, String name, String desc, MethodTweak tw) {
		super(Opcodes.ASM4, cv);
		mName = name;
		mDesc = desc;
		mDone = false;
		tweak = tw;
	}

	@Override
	public MethodVisitor visitMethod(int access, String name, String desc, String sig, String ex[]) {
		// The writer's visitor is created first so the tweak has a target to forward into; methods
		// that don't match get it unwrapped.
		MethodVisitor mv = cv.visitMethod(access, name, desc, sig, ex);
		if (name.equals(mName) && desc.equals(mDesc) && !mDone) {
			// Pass off to our transform class
			tweak.setBackendMethodVisitor(mv);
			mv = tweak;
			mDone = true;
		}
		return mv;
	}

}
