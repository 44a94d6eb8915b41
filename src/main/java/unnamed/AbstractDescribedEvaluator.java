package unnamed;

/**
 * Gemeinsamer Typ fuer Evaluatoren.
 */
abstract class AbstractDescribedEvaluator {

	/**
	 * Liefert die textuelle Beschreibung des Evaluators.
	 * @return Beschreibung
	 */
	protected abstract String describe();

    /**
     * Evaluiert den Evaluator.
	 */
	protected abstract boolean evaluate(boolean rowDataSoll,
			EvalContext evaluation, int outList, int fullList, int level);

}
