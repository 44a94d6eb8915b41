/*
 * Tests for ObjectSerializer, which maps public fields to DataObject trees and back; for
 * DataReader, which parses JSON text into those trees; and for StringSetTask, which sets one field
 * by path. Type markers "@type" and "@null" carry subclasses and null array elements.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(wmdev.apps.navBrowser.AppTestRunner.class)
public class SerializerTest {
	public enum Mode { CAR, BIKE }

	/**
	 * Covers primitives, boxed values, an enum, arrays of several kinds, nested and subclass
	 * objects, a two-dimensional array, a static field and a skipped field.
	 */
	public static class Item {
		public String name;
		public int count;
		public boolean on;
		public Integer boxed;
		public Boolean yes;
		public double d;
		public float f;
		public Mode mode;
		public int[] ints;
		public double[] legs;
		public float[] fs;
		public boolean[] flags;
		public Mode[] modes;
		public Item[] children;
		public Item next;
		public int[][] grid;
		public static int shared = 7;
		@SkipSerialization
		public String secret;
	}

	public static class SubItem extends Item {
		public String extra;
	}

	/**
	 * Feeds the text as UTF-8 bytes through DataReader into a DataObject.
	 */
	static DataObject parse(String json) throws Exception {
		return new DataObject(new DataReader(new ByteArrayInputStream(json.getBytes("UTF-8"))));
	}

	@Test
	public void roundTripKeepsFieldsAndTypes() throws Exception {
		Item item = new Item();
		item.name = "Weg";
		item.count = 3;
		item.on = true;
		item.d = 2.5;
		item.f = 1.25f;
		item.mode = Mode.BIKE;
		item.ints = new int[] { 4, 5 };
		item.modes = new Mode[] { Mode.CAR, Mode.BIKE };
		item.fs = new float[] { 0.5f };
		item.flags = new boolean[] { true, false };
		SubItem sub = new SubItem();
		sub.extra = "x";
		item.next = sub;
		item.children = new Item[] { new Item(), null };
		item.secret = "geheim";
		item.boxed = 9;
		item.yes = true;
		ObjectSerializer serializer = new ObjectSerializer();
		// Numbers are written as strings and enums by name; the root needs no "@type" since it
		// matches the declared class, static and @SkipSerialization fields are left out, the
		// subclass under next gets "@type", and the null array element becomes an object with
		// "@null".
		DataObject data = serializer.writeObject(item, Item.class);
		assertEquals("2.5", data.get("d"));
		assertEquals("BIKE", data.get("mode"));
		assertFalse(data.has("@type") || data.has("shared") || data.has("secret"));
		assertEquals(SubItem.class.getName(), data.getChild("next").getString("@type"));
		assertTrue(((DataObject) data.getList("children").get(1)).has("@null"));

		// Reading restores every written field and subclass, leaves the skipped field null, and a
		// written null reads back as null.
		Item back = (Item) serializer.readObject(data, Item.class);
		assertEquals("Weg", back.name);
		assertEquals(3, back.count);
		assertTrue(back.on);
		assertEquals(2.5, back.d, 0);
		assertEquals(1.25f, back.f, 0);
		assertEquals(Mode.BIKE, back.mode);
		assertArrayEquals(new int[] { 4, 5 }, back.ints);
		assertArrayEquals(new Mode[] { Mode.CAR, Mode.BIKE }, back.modes);
		assertArrayEquals(new float[] { 0.5f }, back.fs, 0);
		assertArrayEquals(new boolean[] { true, false }, back.flags);
		assertEquals("x", ((SubItem) back.next).extra);
		assertEquals(Integer.valueOf(9), back.boxed);
		assertTrue(back.yes);
		assertNotNull(back.children[0]);
		assertNull(back.children[1]);
		assertNull(back.secret);
		assertNull(serializer.readObject(serializer.writeObject(null, Item.class), Item.class));
	}

	@Test
	public void readsObjectFromJsonText() throws Exception {
		DataObject data = parse(" {\"name\": \"A\\\"\\u00e4\\n\", \"count\": 12, \"d\": -1.5e1, \"on\": true,"
				+ " \"ints\": [1, 2], \"legs\": [0.5, 2], \"next\": {\"@type\": \"" + SubItem.class.getName() + "\", \"extra\": \"e\"}}");
		Item item = (Item) new ObjectSerializer().readObject(data, Item.class);
		assertEquals("A\"\u00e4\n", item.name);
		assertEquals(12, item.count);
		assertEquals(-15.0, item.d, 0);
		assertTrue(item.on);
		assertArrayEquals(new int[] { 1, 2 }, item.ints);
		assertArrayEquals(new double[] { 0.5, 2 }, item.legs, 0);
		assertEquals("e", ((SubItem) item.next).extra);
	}

	@Test
	public void refusesForeignTypeAndNestedArrays() throws Exception {
		try {
			// An "@type" naming a class not assignable to the declared type throws an exception
			// mentioning "not assignable".
			new ObjectSerializer().readObject(parse("{\"@type\": \"java.lang.String\"}"), Item.class);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("not assignable"));
		}
		// The nested array is left null while the rest of the object, such as count, is still
		// read.
		Item item = (Item) new ObjectSerializer().readObject(parse("{\"grid\": [[1]], \"count\": 2}"), Item.class);
		assertNull(item.grid);
		assertEquals(2, item.count);
	}

	public static class Settings {
		public Item item = new Item();
		public String label = "alt";
	}

	@Test
	public void stringSetTaskSetsOnlyTheValueField() {
		Settings settings = new Settings();
		// The value text is parsed as a literal: 42 into the int, quoted text into the String,
		// null clears it; a number for the object field next leaves it null, an empty path targets
		// the root, and other fields stay untouched.
		new StringSetTask("item", "count", "42").run(settings);
		new StringSetTask("item", "next", "1").run(settings);
		new StringSetTask("", "label", "\"neu\"").run(settings);
		assertEquals(42, settings.item.count);
		assertNull(settings.item.next);
		assertEquals("neu", settings.label);
		new StringSetTask("", "label", "null").run(settings);
		assertNull(settings.label);
		assertNull(settings.item.name);
	}
}
