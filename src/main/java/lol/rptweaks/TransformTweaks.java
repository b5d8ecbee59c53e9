/*
 * Base for class transformers that register with ConfigManager when constructed and leave config
 * to settle the enabled state. transform returns the input bytes when disabled, when doTransform
 * returns null, or while the state is still unknown.
 */
package lol.rptweaks;

import cpw.mods.fml.relauncher.IClassTransformer;

public abstract class TransformTweaks implements IClassTransformer {
    public abstract byte[] doTransform(String className, byte[] classData);

    public TransformTweaks() { ConfigManager.add(this); }

    public abstract void config(Config config);

    // 0 is disabled, positive is enabled, negative is unknown (depends on config)
    public int enabled = -1;
    public void setEnabled(boolean en) { enabled = en? 1 : 0; }

    @Override
    public final byte[] transform(String className, byte[] classData) {
        if (enabled == 0) return classData;

        // Runs even while the state is unknown, so that such an early attempt can be logged.
        byte[] newData = doTransform(className, classData);

        if (newData == null) {
            return classData;
        } else if (enabled >= 0) {
            return newData;
        } else {
            Log.error(getClass().getSimpleName() +
                    " tried to transform " + className + " before being loaded!");
            return classData;
        }
    }
}
