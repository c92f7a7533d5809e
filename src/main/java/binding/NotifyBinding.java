package binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.IconRoundCornerProgressBar;

/** View binding of activity_notify: the root and its progress bar. */
public final class NotifyBinding {
    public final ConstraintLayout root;
    public final IconRoundCornerProgressBar progressBar;

    public NotifyBinding(ConstraintLayout root, IconRoundCornerProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }
}
