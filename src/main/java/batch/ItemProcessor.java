/*
 * Sends each item id through a sequential stream: an ItemFilter, then a FunctionMapper, then a
 * CallbackConsumer, each built from this processor and an int selector; the four collaborators are
 * public final fields set once in the constructor.
 */
package batch;

import java.util.List;

import app.dispatch4.CallbackConsumer;
import app.repository.CriterionDao;
import app.repository.FunctionMapper;
import app.video.content.VideoStreamResolver;
import zentetor.ZenteTorProvider;
import app.filters.ItemFilter;

public final class ItemProcessor {
  
  public final BatchSender sender;
  public final CriterionDao store;
  public final ZenteTorProvider tracker;
  public final VideoStreamResolver resolver;

  public ItemProcessor(CriterionDao store,
                       VideoStreamResolver resolver,
                       BatchSender sender,
                       ZenteTorProvider tracker) {
    this.store = store;
    this.resolver = resolver;
    this.sender = sender;
    this.tracker = tracker;
  }

  /**
   * An empty list runs no stage; a null list throws NullPointerException at stream().
   */
  public void process(List<String> itemIds) {
    itemIds.stream()
      .filter(new ItemFilter(this, 21))
      .map(new FunctionMapper(this, 5))
      .forEach(new CallbackConsumer(this, 9));
  }
}
