/*
 * Always enabled. Rewrites TileLogicPointer's onPartActivateSide (Lqx;II)Z by counting ICONST_0
 * instructions in visit order and emitting the third as ICONST_1. Every other instruction,
 * including any later ICONST_0, passes through.
 */
package lol.rptweaks;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public class TransformLogicPointer extends TransformTweaks {

	public byte[] transformTileLogicPointer(byte[] bytes) {
		ClassWriter cw = new ClassWriter(0);
		ClassReader cr = new ClassReader(bytes);
		Log.info("LogicPointer transforming TileLogicPointer");
		ClassMethodEditor cme = new ClassMethodEditor(cw, "onPartActivateSide", "(Lqx;II)Z", new MethodTweak() {
			// The counter lives in this anonymous tweak, so it covers only the one method that
			// ClassMethodEditor sends to it.
			int ctr = 0;
			// Turn the third ICONST_0 into ICONST_1
			@Override public void visitInsn(int op) {
				if (op == Opcodes.ICONST_0) {
					ctr++;
					if (ctr == 3) op = Opcodes.ICONST_1;
				}
				mv.visitInsn(op);
			}
		});
		cr.accept(cme, 0);
		return cw.toByteArray();
	}

	@Override
	public byte[] doTransform(String name, byte[] bytes) {
		if (name.equals("com.eloraam.redpower.logic.TileLogicPointer")) {
			return transformTileLogicPointer(bytes);
		}
		return null;
	}

	@Override
	public void config(Config conf) {
		setEnabled(true);
	}

}
