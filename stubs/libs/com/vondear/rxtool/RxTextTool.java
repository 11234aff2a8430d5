// Stand-in for RxTool's RxTextTool (com.vondear.rxtool), an unserved library: a text builder that is put into a
// TextView. Written from the app's callers (getBuilder(text).into(view)).
package com.vondear.rxtool;

import android.widget.TextView;

public class RxTextTool {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final CharSequence text;

        Builder(CharSequence text) {
            this.text = text;
        }

        public void into(TextView view) {
            view.setText(text);
        }
    }
}
