/*
 * Activity base that, once the layout is set, finds the toolbar by IdRes.toolbar and installs it
 * as the support action bar. The title, navigation icon and navigation click listener come from
 * subclass hooks, and initViews runs after that. onCreate sets the content view again after the
 * base class has already set it and run injection.
 */
package app.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import core.IdRes;

public abstract class ToolbarActivity extends BaseLayoutActivity {

    private Toolbar toolbar;

    protected abstract int getTitleRes();

    protected abstract View.OnClickListener createNavigationClickListener();

    protected abstract int getNavigationIconRes();

    protected abstract void initViews();

    private void setupToolbar() {
        toolbar = findViewById(IdRes.toolbar);

        // A title resource of -1 means no title and is shown as an empty string; otherwise
        // getTitleRes is called a second time to set the title.
        if (getTitleRes() != -1) {
            toolbar.setTitle(getTitleRes());
        } else {
            toolbar.setTitle("");
        }

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getNavigationIconRes());
        toolbar.setNavigationOnClickListener(createNavigationClickListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());

        setupToolbar();
        initViews();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
