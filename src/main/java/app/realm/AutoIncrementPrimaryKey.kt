package app.realm

/**
 * Marks a model whose null primary key insertOrUpdate sets to the highest stored id + 1.
 */
@Target(AnnotationTarget.CLASS)
annotation class AutoIncrementPrimaryKey
