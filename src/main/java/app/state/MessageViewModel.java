package app.state;

import androidx.lifecycle.j_2;
import androidx.lifecycle.q_2;

/**
 * Holds one Boolean flag. setFlag hands each value to it through m.
 */
public class MessageViewModel extends q_2 {
    public final j_2<Boolean> flag = new j_2<>();

    public void setFlag(boolean f) {
        flag.m(f);
    }
}
