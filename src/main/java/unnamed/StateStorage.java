package unnamed;

/**
 * Uses the key-value store to store item states.
 *
 */
public class StateStorage {
  /**
   * Loads a list of items from the data store.
   * @param name Name of the item
   * @param items The items to load.
   */
  public static void loadState(String name, Object[] items) {
    try {
      String data = KeyValueStore.getInstance().get(name);
      // Missing or empty data leaves the items unchanged.
      if (data != null && data.length() > 0) {
        restoreState(items, data);
      }

    } catch (Exception ex) {
      // Failures are only logged; loading and storing never throw to the caller.
      Log.error("#loadState(" + name + ")", ex);
    }
  }

  /**
   * Stores a list of items to the data store.
   * @param name The name of the item to store.
   * @param items The items to store.
   */
  public static void storeState(String name, Object[] items) {
    try {
      String data = serializeState(items);
      Log.debug("storeState: " + data);

      KeyValueStore.getInstance().put(name, data);
    } catch (Exception ex) {
      Log.error("#storeState(" + name + ")", ex);
    }

  }

  public static String serializeState(Object[] items) {
    StringBuffer data = new StringBuffer();

    // Loop through all items and get their states, separated by '@'.
    for (int i = 0; i < items.length; i++) {
      // The separator goes only between states, e.g. three items give "a@b@c".
      if (i > 0) {
        data.append('@');
      }
      // Throws for items that are neither ChoiceItem nor TextInputField; storeState catches and
      // logs that.
      data.append(stateManagerFor(items[i]).getState(items[i]));
    }
    return data.toString();
  }

  public static void restoreState(Object[] items, String data) {
    // Split the state data at '@' into a string array.
    String[] split = Checksum.split(data, 64, items.length);
    for (int i = 0; i < split.length; i++) {
      // States are matched by position, so items must come in the order used when storing; extra
      // parts are ignored.
      if (i < items.length) {
        stateManagerFor(items[i]).setState(items[i], split[i]);
      }
    }
  }

  /**
   * Retrieves a state manager fitting to the item passed.
   *
   * @param item The item to get the manager to.
   * @return The manager.
   */
  private static ItemStateManager stateManagerFor(Object item) {
    // A new manager is created on every call.
    ItemStateManager result = null;

    // Check what kind of object this is.
   if (item instanceof ChoiceItem) {
      // Create a choice item state.
      result = new ChoiceStateManager();
    } else if (item instanceof TextInputField) {
      // A text object is handled by a text item state manager.
      result = new TextStateManager();
    } else {
      // If the item unkown here, throw an exception.
      throw new RuntimeException(
          "#Could not create IItemStateManager for \""
          + item.getClass().getName() + "\"!");
    }
    return result;
  }
}
