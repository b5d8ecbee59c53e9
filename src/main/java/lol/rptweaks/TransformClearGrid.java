/*
 * When adv_bench_clear_btn is on, patches three classes so they call static hooks in
 * lol/rptweaks/TweaksClearGrid. GuiAdvBench gains an A_ method that runs avf's A_ and then passes
 * list field i, itself, and its b and c fields to addControls. ContainerAdvBench's handleGuiEvent
 * and CoreProxy's processPacket212 each get a call to the hook of the same name at the start,
 * passing locals 0 and 1, before their original body runs.
 */
package lol.rptweaks;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public class TransformClearGrid extends TransformTweaks {

	/**
	 * Internal name of the class that every inserted call targets.
	 */
	private final String HERE = "lol/rptweaks/TweaksClearGrid";
	/**
	 * Type descriptors used to build the hook signatures below.
	 */
	private final String PGE = "Lcom/eloraam/redpower/core/Packet212GuiEvent;";
	private final String CAB = "Lcom/eloraam/redpower/base/ContainerAdvBench;";

	public byte[] transformGuiAdvBench(byte[] bytes) {
		ClassWriter cw = new ClassWriter(0);
		ClassReader cr = new ClassReader(bytes);
		Log.info("ClearGrid transforming GuiAdvBench");
		// If GuiAdvBench already declares A_()V, ClassMethodCreator leaves it as it is and no call
		// to addControls is added.
		ClassMethodCreator cmc = new ClassMethodCreator(cw, Opcodes.ACC_PUBLIC, "A_", "()V", new MethodTweak() {
			@Override public void visitCode() {
				mv.visitCode();
				mv.visitIntInsn(Opcodes.ALOAD, 0);
				mv.visitMethodInsn(Opcodes.INVOKESPECIAL, "avf", "A_", "()V");
				mv.visitIntInsn(Opcodes.ALOAD, 0);
				mv.visitFieldInsn(Opcodes.GETFIELD, "aul", "i", "Ljava/util/List;");
				mv.visitIntInsn(Opcodes.ALOAD, 0);
				mv.visitTypeInsn(Opcodes.CHECKCAST, "avf");
				mv.visitIntInsn(Opcodes.ALOAD, 0);
				mv.visitFieldInsn(Opcodes.GETFIELD, "avf", "b", "I");
				mv.visitIntInsn(Opcodes.ALOAD, 0);
				mv.visitFieldInsn(Opcodes.GETFIELD, "avf", "c", "I");
				// The stack now holds the list, this cast to avf, then b and c, in the order of
				// addControls' four parameters.
				mv.visitMethodInsn(Opcodes.INVOKESTATIC, HERE, "addControls",
					"(Ljava/util/List;Lavf;II)V");
				mv.visitInsn(Opcodes.RETURN);
				mv.visitMaxs(5, 1);
				mv.visitEnd();
			}
		});
		cr.accept(cmc, 0);
		return cw.toByteArray();
	}

	public byte[] transformContainerAdvBench(byte[] bytes) {
		ClassWriter cw = new ClassWriter(0);
		ClassReader cr = new ClassReader(bytes);
		Log.info("ClearGrid transforming ContainerAdvBench");
		ClassMethodEditor cme = new ClassMethodEditor(cw, "handleGuiEvent", "("+PGE+")V", new MethodTweak() {
			@Override public void visitCode() {
				mv.visitCode();
				// Emitted right after visitCode, so the hook runs before any original instruction.
				// It is void and pops both pushed values, leaving the stack as the original body
				// expects.
				mv.visitIntInsn(Opcodes.ALOAD, 0);
				mv.visitIntInsn(Opcodes.ALOAD, 1);
				mv.visitMethodInsn(Opcodes.INVOKESTATIC, HERE, "handleGuiEvent",
					"("+CAB+PGE+")V");
			}
		});
		cr.accept(cme, 0);
		return cw.toByteArray();
	}

	public byte[] transformCoreProxy(byte[] bytes) {
		ClassWriter cw = new ClassWriter(0);
		ClassReader cr = new ClassReader(bytes);
		Log.info("ClearGrid transforming CoreProxy");
		ClassMethodEditor cme = new ClassMethodEditor(cw, "processPacket212",
			"("+PGE+"Leg;)V", new MethodTweak() {
			@Override public void visitCode() {
				mv.visitCode();
				// The hook's descriptor is the same as the edited method's, and locals 0 and 1 are
				// pushed as its two arguments.
				mv.visitIntInsn(Opcodes.ALOAD, 0);
				mv.visitIntInsn(Opcodes.ALOAD, 1);
				mv.visitMethodInsn(Opcodes.INVOKESTATIC, HERE, "processPacket212",
					"("+PGE+"Leg;)V");
			}
		});
		cr.accept(cme, 0);
		return cw.toByteArray();
	}

	@Override
	public byte[] doTransform(String name, byte[] bytes) {
		// Each of the three class names goes to its own rewrite; any other class gets null.
		if (name.equals("com.eloraam.redpower.base.GuiAdvBench")) {
			return transformGuiAdvBench(bytes);
		} else if (name.equals("com.eloraam.redpower.base.ContainerAdvBench")) {
			return transformContainerAdvBench(bytes);
		} else if (name.equals("com.eloraam.redpower.core.CoreProxy")) {
			return transformCoreProxy(bytes);
		}
		return null;
	}

	@Override
	public void config(Config conf) {
		setEnabled(conf.getOption("adv_bench_clear_btn", false));
	}

}
