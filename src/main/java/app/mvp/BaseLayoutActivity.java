/*
 * Base activity that inflates the subclass's layout from getLayoutRes and then passes itself to
 * the Injector singleton once the content view is set.
 */
package app.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import core.Injector;

public abstract class BaseLayoutActivity extends AppCompatActivity {

    protected abstract int getLayoutRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());

        Injector.getInstance().inject(this);
    }


}
