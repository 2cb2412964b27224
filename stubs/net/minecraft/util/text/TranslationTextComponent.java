// Game stand-in: the loaded language's text for the key, else the key.
package net.minecraft.util.text;

public class TranslationTextComponent extends StringTextComponent {
	public static final java.util.Properties LANGUAGE = new java.util.Properties();

	public TranslationTextComponent(String key) { super(LANGUAGE.getProperty(key, key)); }
}
