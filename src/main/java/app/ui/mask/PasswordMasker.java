/*
 * Masks text by showing a filled circle in place of every character while keeping the source's
 * length, so cursor and selection positions still line up with the real text. getTransformation
 * wraps the source in the inner MaskedSequence, and subsequences are wrapped again so every slice
 * stays masked. The single shared instance is created lazily, with the null check repeated inside
 * a lock on the class.
 */
package app.ui.mask;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMasker extends PasswordTransformationMethod{
    private static PasswordMasker instance;

    public static PasswordMasker getInstance(){
        if (instance == null){
            synchronized (PasswordMasker.class){
                if (instance == null){
                    instance = new PasswordMasker();
                }
            }
        }
        return instance;
    }

    private PasswordMasker(){}

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }



    private class MaskedSequence implements CharSequence {
        private CharSequence text;

        public MaskedSequence(CharSequence source) {
            this.text = source;
        }

        @Override
        public int length() {
            return text.length();
        }

        @Override
        public char charAt(int i) {
            // The index is ignored, so every position yields the same glyph whatever the
            // underlying character is.
            return '⬤';
        }

        @Override
        public CharSequence subSequence(int start, int length) {
            // The second argument is passed on as the end index of the source's subSequence, so
            // slicing (1, 3) of a five-character text gives a masked sequence of length 2.
            return new MaskedSequence(text.subSequence(start, length));
        }
    }
}
