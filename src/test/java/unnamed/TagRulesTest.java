/*
 * Checks that TagMatchRule matches a tag array when any tag carries its key, and forwards enter,
 * exit and tick to its listeners in call order. It also checks that the rule keeps its arcs as
 * given.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TagRulesTest {

	@Test
	public void tagRuleMatchesSameKeyInstanceOnly() {
		String key = "highway";
		TagMatchRule rule = new TagMatchRule(1, 0, 0, key, new MatchRule[0], new ListenerAdapter[0]);
		assertTrue(rule.matches(new Tag[] { new Tag("name"), new Tag(key) }));
		// The key is compared by reference: an equal but separate String does not match. Callers
		// must therefore pass the same key instance.
		assertFalse(rule.matches(new Tag[] { new Tag(new String(key)) }));
		// An empty tag array never matches.
		assertFalse(rule.matches(new Tag[0]));
	}

	@Test
	public void ruleHandsEnterExitTickToItsListeners() {
		final StringBuffer log = new StringBuffer();
		ListenerAdapter listener = new ListenerAdapter() {
			public void onEnter(ListenerEvent event) { log.append("enter;"); }
			public void onExit(ListenerEvent event) { log.append("exit;"); }
			public void onTick(float step) { log.append("tick ").append(step); }
		};
		MatchRule arc = new TagMatchRule(1, 1, 0, "a", new MatchRule[0], new ListenerAdapter[0]);
		MatchRule rule = new TagMatchRule(1, 0, 0, "b", new MatchRule[] { arc }, new ListenerAdapter[] { listener });
		assertSame(arc, rule.arcs[0]);
		rule.enter(new ListenerEvent());
		rule.exit(new ListenerEvent());
		// The step reaches the listener unchanged, and StringBuffer prints the float 0.5 as "0.5".
		rule.tick(0.5f);
		assertEquals("enter;exit;tick 0.5", log.toString());
	}
}
