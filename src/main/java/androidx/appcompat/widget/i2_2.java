/*
 * Handles the editor action on the SearchView's query field. When the text holds anything besides
 * whitespace, it calls a(false) on the field and closes the suggestion dropdown. It returns true
 * even for empty text, so the action always counts as handled.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

public final class i2_2 implements TextView.OnEditorActionListener {
    public final SearchView a;

    public i2_2(SearchView searchView) {
        this.a = searchView;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        SearchView.SearchAutoComplete mSearchSrcTextView = this.a.G;
        Editable text = mSearchSrcTextView.getText();
        if (text != null && TextUtils.getTrimmedLength(text) > 0) {
            mSearchSrcTextView.a(false);
            mSearchSrcTextView.dismissDropDown();
        }
        return true;
    }
}
