package app.validation;

/**
 * Subclass that adds nothing to its base; the ConstraintMetaData methods are left to subclasses.
 */
public abstract class DefaultConstraintMetaData extends BaseConstraintMetaData {
}
