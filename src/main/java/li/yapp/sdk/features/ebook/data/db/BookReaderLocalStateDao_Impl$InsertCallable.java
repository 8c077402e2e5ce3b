package li.yapp.sdk.features.ebook.data.db;

import e8.f_2;

import fl.o_2;

import java.util.concurrent.Callable;

public final class BookReaderLocalStateDao_Impl$InsertCallable implements Callable {
  public final long hash;

  public final String id;

  public final String initialPosition;

  public final BookReaderLocalStateDao_Impl dao;

  public BookReaderLocalStateDao_Impl$InsertCallable(long hash, String id, String initialPosition,
      BookReaderLocalStateDao_Impl dao) {
    this.dao = dao;
    this.hash = hash;
    this.id = id;
    this.initialPosition = initialPosition;
  }

  @Override
  public final Object call() throws Exception {
    // The shared statement is taken here and must be released in finally, or later calls cannot
    // reuse it.
    final f_2 stmt = this.dao.__insertionAdapterOfBookReaderLocalState.acquire();
    if (id == null) {
      stmt.K0(1);
    } else {
      stmt.G(1, id);
    }
    // The index comes after the value in this call, unlike the string binds.
    stmt.V(hash, 2);
    if (initialPosition == null) {
      stmt.K0(3);
    } else {
      stmt.G(3, initialPosition);
    }
    // Binding happens before the transaction begins; only the execution is inside it.
    this.dao.__db.beginTransaction();
    try {
      stmt.p1();
      this.dao.__db.setTransactionSuccessful();
      return o_2.a;
    } finally {
      // The transaction ends before the statement is released; without setTransactionSuccessful,
      // the insert rolls back.
      this.dao.__db.endTransaction();
      this.dao.__insertionAdapterOfBookReaderLocalState.release(stmt);
    }
  }
}
