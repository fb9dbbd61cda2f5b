/*
 * Retrofit endpoints that return Calls the caller must run: a GET for the book list, and a
 * form-encoded POST for one book's chapters.
 */
package peltania.eemcqs.server;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface myapi {

    @GET("FetchBooks.php")
    Call<ResponseBook> getBook();

    @FormUrlEncoded
    @POST("FetchChapter.php")
    Call<ResponseBookChap> getChapter(
            @Field("bookId") String bookId
    );

}
