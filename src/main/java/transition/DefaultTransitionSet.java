package transition;

public class DefaultTransitionSet extends com.transitionseverywhere.d_2 {
    public DefaultTransitionSet() {
        super();
        O = false;
        H(new com.transitionseverywhere.b_2(2));
        H(new com.transitionseverywhere.a_2());
        H(new com.transitionseverywhere.b_2(1));
    }

}
