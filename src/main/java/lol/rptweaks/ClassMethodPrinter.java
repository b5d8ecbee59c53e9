/*
 * Logs the bytecode of one method, chosen by name and descriptor, as the class passes through. The
 * matching method's visitor is wrapped in an ASM trace visitor whose Textifier collects the
 * instructions as text; at the end of the method, each line is written with Log.info.
 */
package lol.rptweaks;

import java.util.List;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.util.Textifier;
import org.objectweb.asm.util.TraceMethodVisitor;

public class ClassMethodPrinter extends ClassVisitor {

	protected String mName, mDesc;

	public ClassMethodPrinter(ClassVisitor cv, String name, String desc) {
		super(Opcodes.ASM4, cv);
		mName = name;
		mDesc = desc;
	}

	@Override
	public MethodVisitor visitMethod(int access, String name, String desc, String sig, String ex[]) {
		MethodVisitor mv = cv.visitMethod(access, name, desc, sig, ex);
		if (name.equals(mName) && desc.equals(mDesc)) {
			Log.info("Tracing " + name + desc);
			return new TraceMethodVisitor(mv, new Textifier() {
				// Walks the collected text recursively, because Textifier can nest lists of
				// strings; any other entry is logged with a ?? prefix.
				public void printText(List tx) {
					for (Object o: tx) {
						if (o instanceof String) Log.info((String)o);
						else if (o instanceof List<?>) this.printText((List<?>)o);
						else Log.info("?? "+o.toString());
					}
				}
				@Override public void visitMethodEnd() {
					super.visitMethodEnd();
					// Runs once per traced method, after its last instruction has been turned into
					// text.
					this.printText(this.text);
				}
			});
		}
		return mv;
	}

}
