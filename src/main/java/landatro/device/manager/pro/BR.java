package landatro.device.manager.pro;

/**
 * Ids of the bindable properties the layouts use. The numbers agree with the table in
 * AppDataBinderMapper.InnerBrLookup and with the ids the binding classes compare in setVariable.
 */
public class BR {
    public static final int _all = 0;

    public static final int day = 1;

    public static final int isSelected = 2;

    public static final int listener = 3;

    public static final int mViewModel = 4;

    public static final int message = 5;

    public static final int model = 6;

    public static final int status = 7;

    public static final int text = 8;
}
