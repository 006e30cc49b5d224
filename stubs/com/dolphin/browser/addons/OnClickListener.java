// Stand-in for the Dolphin browser's add-on API, which can't be had here: what Extension calls.
package com.dolphin.browser.addons;

/** Called when the add-on bar button is pressed. */
public interface OnClickListener {

    void onClick(Browser browser);
}
