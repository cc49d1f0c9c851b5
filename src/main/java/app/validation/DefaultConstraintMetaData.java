package app.validation;

/**
 * Concrete subclass that adds nothing to its base.
 */
public class DefaultConstraintMetaData extends BaseConstraintMetaData {
}
