package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TagRulesTest {

	@Test
	public void tagRuleMatchesSameKeyInstanceOnly() {
		String key = "highway";
		TagMatchRule rule = new TagMatchRule(1, 0, 0, key, new MatchRule[0], new ListenerAdapter[0]);
		assertTrue(rule.matches(new Tag[] { new Tag("name"), new Tag(key) }));
		assertFalse(rule.matches(new Tag[] { new Tag(new String(key)) }));
		assertFalse(rule.matches(new Tag[0]));
	}
}
