package model;

/**
 * EN: Interface describing an object responsible for listening for property change event when its model can also being replaced with another one for that property in one-to-one relationship.
 * RU: Интерфейс, описывающий объект, ответственный за событие изменения свойства объекта в соотношении один-к-одному, свойство которого также может быть заменено новым значением.
 *
 * @see ChangeListener
 *
 */
public interface ReplaceListener<TModel extends Model> {

    /**
     * EN: Function to be called when any property has changed for any subscribed object.
     * RU: Функция, которая будет вызвана при изменении любого свойства у любого объекта, на который подписан этот listener.
     *
     * @param change
     * EN: Object of {@link PropertyChange} describing the change that happened.
     * RU: Объект {@link PropertyChange} описывающий произошедшее изменение.
     *
     * @param path
     * EN: Absolute path where the change happened.
     * RU: Полный путь, по которому произошло изменение.
     *
     */
    void onModelUpdated(final PropertyChange change, final String path);

    /**
     * EN: Function to be called when {@link Model} object has been replaced by another one in a one-to-one relationship.
     * RU: Функция, которая будет вызвана при замене {@link Model} объекта в одно-к-одному отношении.
     *
     * @param newModel
     * EN: The object that has substituted the previous one.
     * RU: Новый объект пришедший на место старого.
     *
     * @param path
     * EN: Absolute path where the change happened.
     * RU: Полный путь, по которому произошло изменение.
     *
     */
    void onModelReplaced(final TModel newModel, final String path);
}
