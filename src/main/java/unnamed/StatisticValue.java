/*
 * A statistic of type 18 that takes its maximum from the app's last statistic result while that
 * maximum is unset, and otherwise recomputes. The constructor passes its position to super and
 * also writes it into a static field shared by all instances, so the most recently built instance
 * sets it. The value -3000000 marks unset values, and reset restores that marker.
 */
package unnamed;

public class StatisticValue extends BaseStatistic {

    private static String title;
    private static String subtitle;

    public static int position = Defaults.unsetPosition;

    private int dependencyPosition = Defaults.unsetPosition;

    private int lastValue = -3000000;
    private int lastMaxValue = -3000000;

    static {
        title = Strings.statisticTitle;
        subtitle = Strings.statisticSubtitle;
    }

    public StatisticValue(int position) {

        super(position, title, subtitle, "statistic_hohe_max.png", 4);
        StatisticValue.position = position;
        dependencyPosition = Defaults.unsetPosition;

        dependency = DependencyFactory.create();

        //check
        if (StatisticValue.position < dependencyPosition) {
            Log.error("EEROR: StatisticValue has a dependence to another value but has a false position in the vector! : " + title);
        }

    }

    private Dependency dependency = null;

    @Override
    public void update(UpdateContext updateContext, int value) {

        // While maxValue is still -3000000 and a last result with a value exists, the update only
        // copies that value and returns without calling compute.
        if (maxValue == -3000000) {

            StatisticResult r = App.getInstance().getStatistics().getLastResult();

            if (r != null && r.value != null) {
                maxValue = r.value.getValue();

                return;
            }

        }

        compute();
    }

    @Override
    public void reset() {
        super.reset();
        lastValue = -3000000;
        lastMaxValue = -3000000;
    }

    @Override
    public int getType() {
        return 18;
    }

}
