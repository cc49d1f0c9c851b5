package app.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base of the MVP screens: creates the subclass's presenter, attaches this activity as its view
 * and detaches/destroys it with the activity.
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends AppCompatActivity implements MvpView {

    public P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created only once, so one set before onCreate is kept.
        if (presenter == null) {
            presenter = createPresenter();
        }
        // Attaching happens after super.onCreate, and view actions reach this activity from here
        // on.
        presenter.attachView(getMvpView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if onCreate never created a presenter.
        if (presenter != null) {
            // Detaching before destroy stops the presenter sending anything to this view first.
            presenter.detachView();
            presenter.destroy();
        }
    }
}
