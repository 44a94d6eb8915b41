/*
 * Turns the current result's distance and elapsed time into an integer rate and publishes it on
 * each update.
 */
package unnamed;

public class GainStatistic extends BaseStatistic {

	
	public static int statisticId = -3000000;
	
	private static String titleKey = Strings.GAIN_TITLE;
    private static String descriptionKey = Strings.GAIN_DESCRIPTION;
    
	public GainStatistic(int id) {
		super(id, titleKey, descriptionKey, "statistic_hohe_gain.png", 4);
		// Static, so this keeps the id of the last instance constructed.
		statisticId = id;
	}

	@Override
	public void update(UpdateContext context, int bestRecord) {
		DependencyFactory.initialize();
		Statistics statistics = App.getInstance().getStatistics();
        StatisticResult result = statistics.getResult();
        if (result != null) {
	        float distance = result.metrics.getDistance();
	        long duration = result.metrics.getElapsed();
	        if (distance > 0 && duration > 600) {
				// Distance per 3600 elapsed units, truncated: 10 over 1800 gives 20; otherwise the
				// old value is published unchanged.
				double speed = (distance / (duration / 3600d));
		        this.value = (int) speed;
	        }
        }
		publish();
	}
	
	@Override
	public int getPriority() {
		return 14;
	}
    
}
