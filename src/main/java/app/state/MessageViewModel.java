package app.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds one Boolean flag. setFlag hands each value to it through setValue.
 */
public class MessageViewModel extends ViewModel {
    public final MutableLiveData<Boolean> flag = new MutableLiveData<>();

    public void setFlag(boolean f) {
        flag.setValue(f);
    }
}
