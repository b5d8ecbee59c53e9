/*
 * Base for method rewrites whose downstream visitor is set after construction, so
 * ClassMethodCreator and ClassMethodEditor can attach it to the writer's method.
 */
package lol.rptweaks;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public abstract class MethodTweak extends MethodVisitor {

	public MethodTweak() {
		super(Opcodes.ASM4);
	}

	public void setBackendMethodVisitor(MethodVisitor visitor) {
		mv = visitor;
	}

	public MethodVisitor getBackendMethodVisitor() {
		return mv;
	}

}
