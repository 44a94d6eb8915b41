/*
 * Callback receiving a changed statistic result and whether it was just activated.
 */
package unnamed;

public interface ItemStateListener {
    public void onItemChanged(StatisticResult item, boolean aJustActivated);
}
